// Stand-in for Kaleido's ReflectiveConfig: reads each TrackedValue field from a TOML file by its name, then writes the file back.
package folk.sisby.kaleido.api;

import folk.sisby.kaleido.lib.quiltconfig.api.annotations.Comment;
import folk.sisby.kaleido.lib.quiltconfig.api.values.TrackedValue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.tomlj.Toml;
import org.tomlj.TomlParseResult;

public class ReflectiveConfig {

	protected <T> TrackedValue<T> value(T defaultValue) {
		return new TrackedValue<>(defaultValue);
	}

	@SuppressWarnings("unchecked")
	public static <C extends ReflectiveConfig> C createToml(Path dir, String family, String id, Class<C> type) {
		try {
			C config = type.getDeclaredConstructor().newInstance();
			Path file = dir.resolve(family).resolve(id + ".toml");
			TomlParseResult toml = Files.exists(file) ? Toml.parse(file) : null;
			StringBuilder out = new StringBuilder();
			for (Field field : type.getFields()) {
				if (field.get(config) instanceof TrackedValue<?> value) {
					if (toml != null && toml.contains(field.getName())) {
						((TrackedValue<Object>) value).value = toml.get(field.getName());
					}
					Comment comment = field.getAnnotation(Comment.class);
					if (comment != null) {
						out.append("# ").append(comment.value()).append('\n');
					}
					// Each value is written with toString, so a string setting would come out
					// unquoted, which a real TOML writer never does.
					out.append(field.getName()).append(" = ").append(value.value).append("\n\n");
				}
			}
			Files.createDirectories(file.getParent());
			Files.writeString(file, out);
			return config;
		} catch (ReflectiveOperationException | IOException e) {
			throw new RuntimeException("Cannot load config " + family + "/" + id, e);
		}
	}
}
