// Stand-in for Fabric Loader's launcher: reads every fabric.mod.json on the class path, bootstraps Mixin with their
// mixin configs, loads the game, Fabric API and the mods through this class loader (which applies the mixins),
// calls their entrypoints and starts the game.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Knot extends ClassLoader {
	/** Classes that never refer to the game come from the parent loader. */
	private static final Pattern PARENT = Pattern.compile("(java|javax|jdk|sun|com\\.sun|org\\.spongepowered|org\\.objectweb\\.asm|com\\.google|org\\.slf4j|net\\.fabricmc\\.loader)\\.");
	static final Knot LOADER = new Knot();

	private Knot() {
		super(Knot.class.getClassLoader());
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (PARENT.matcher(name).lookingAt()) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = KnotMixinService.transformer.transformClassBytes(name, name, readClass(name));
				if (bytes == null) {
					throw new ClassNotFoundException(name);
				}
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			return loaded;
		}
	}

	/** The untransformed bytes of a class, null when there is none. */
	static byte[] readClass(String name) {
		try (InputStream in = getSystemResourceStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	static InputStream getSystemResourceStream(String name) {
		return Knot.class.getClassLoader().getResourceAsStream(name);
	}

	public static void main(String[] args) throws Exception {
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals("--gameDir")) {
				FabricLoader.getInstance().gameDir = Path.of(args[i + 1]);
			}
		}
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		}
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonObject mod : mods) {
			if (mod.has("mixins")) {
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
		}
		KnotMixinService.phase.accept(MixinEnvironment.Phase.DEFAULT);
		Thread.currentThread().setContextClassLoader(LOADER);

		invoke(mods, "main");
		if (System.getProperty("fabric-api.datagen") != null) {
			invoke(mods, "fabric-datagen", LOADER.loadClass("net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator").getConstructor().newInstance());
			System.out.println("Data generation finished");
			return;
		}
		invoke(mods, "client");
		LOADER.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	/** Creates each entrypoint class of this kind that the manifests name and calls its one method. */
	private static void invoke(List<JsonObject> mods, String kind, Object... args) throws Exception {
		for (JsonObject mod : mods) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has(kind)) {
				continue;
			}
			for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
				Class<?> type = LOADER.loadClass(name.getAsString());
				Method method = type.getInterfaces()[0].getMethods()[0];
				method.invoke(type.getDeclaredConstructor().newInstance(), args);
			}
		}
	}
}
