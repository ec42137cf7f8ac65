// Stand-in for Minecraft's PostPass: "draws" by printing its shader and its custom uniform buffers as floats.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.buffers.GpuBuffer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class PostPass {
	private final Identifier fragmentShader;
	public final Map<String, GpuBuffer> customUniforms = new HashMap<>();

	public PostPass(Identifier fragmentShader) {
		this.fragmentShader = fragmentShader;
	}

	void draw(Identifier chain) {
		StringBuilder line = new StringBuilder("post " + chain + " " + fragmentShader);
		customUniforms.forEach((name, buffer) -> {
			line.append(' ').append(name).append(" =");
			for (int i = 0; i + 4 <= buffer.data.capacity(); i += 4) {
				line.append(' ').append(buffer.data.getFloat(i));
			}
		});
		System.out.println(line);
	}
}
