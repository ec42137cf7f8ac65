// Stand-in for Minecraft's NbtOps: DynamicOps over NBT tags.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;

public class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();

	@Override
	public Tag createString(String value) {
		return new StringTag(value);
	}

	@Override
	public DataResult<String> getStringValue(Tag input) {
		return input instanceof StringTag string ? DataResult.success(string.value()) : DataResult.error("Not a string: " + input);
	}

	@Override
	public DataResult<MapLike<Tag>> getMap(Tag input) {
		if (!(input instanceof CompoundTag compound)) {
			return DataResult.error("Not a map: " + input);
		}
		return DataResult.success(() -> compound.tags.entrySet().stream().map(e -> new Pair<>(createString(e.getKey()), e.getValue())));
	}

	@Override
	public <U> U convertTo(DynamicOps<U> outOps, Tag input) {
		if (input instanceof CompoundTag compound) {
			RecordBuilder<U> builder = outOps.mapBuilder();
			compound.tags.forEach((key, value) -> builder.add(key, convertTo(outOps, value)));
			return builder.build(null).resultOrPartial().orElseThrow();
		}
		// Any tag other than a compound or a string fails this cast, where the game's version
		// converts every tag type.
		return outOps.createString(((StringTag) input).value());
	}

	@Override
	public RecordBuilder<Tag> mapBuilder() {
		CompoundTag built = new CompoundTag();
		return new RecordBuilder<>() {
			@Override
			public RecordBuilder<Tag> add(String key, Tag value) {
				built.tags.put(key, value);
				return this;
			}

			@Override
			public DataResult<Tag> build(Tag prefix) {
				if (prefix instanceof CompoundTag compound) {
					CompoundTag merged = compound.copy();
					merged.tags.putAll(built.tags);
					return DataResult.success(merged);
				}
				return prefix == null ? DataResult.success(built) : DataResult.error("Not a map: " + prefix);
			}
		};
	}
}
