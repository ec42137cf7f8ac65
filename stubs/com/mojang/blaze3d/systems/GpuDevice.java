// Stand-in for Blaze3D's GpuDevice.
package com.mojang.blaze3d.systems;

public class GpuDevice {

	public CommandEncoder createCommandEncoder() {
		return new CommandEncoder();
	}
}
