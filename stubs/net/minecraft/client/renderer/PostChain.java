// Stand-in for Minecraft's PostChain: one pass per pass of its JSON, added to a frame in order.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.framegraph.FrameGraphBuilder;
import com.mojang.blaze3d.pipeline.RenderTarget;

import java.util.List;

import net.minecraft.resources.Identifier;

public class PostChain {
	public static final Identifier MAIN_TARGET_ID = Identifier.withDefaultNamespace("main");
	private final Identifier id;
	public final List<PostPass> passes;

	public PostChain(Identifier id, List<PostPass> passes) {
		this.id = id;
		this.passes = passes;
	}

	/**
	 * Width, height and targets are ignored, and each pass only queues a print, where the game
	 * binds targets and draws.
	 */
	public void addToFrame(FrameGraphBuilder frame, int width, int height, TargetBundle targets) {
		for (PostPass pass : passes) {
			frame.passes.add(() -> pass.draw(id));
		}
	}

	public record TargetBundle(Identifier id, RenderTarget target) {

		public static TargetBundle of(Identifier id, RenderTarget target) {
			return new TargetBundle(id, target);
		}
	}
}
