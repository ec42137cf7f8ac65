// Stand-in for Blaze3D's FrameGraphBuilder: the passes added to a frame, run in order.
package com.mojang.blaze3d.framegraph;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.CrossFrameResourcePool;

public class FrameGraphBuilder {
	public final List<Runnable> passes = new ArrayList<>();

	public <T> T importExternal(String name, T resource) {
		return resource;
	}

	public void execute(CrossFrameResourcePool pool) {
		passes.forEach(Runnable::run);
	}
}
