// Stand-in for Blaze3D's CommandEncoder: maps a buffer for writing.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;

public class CommandEncoder {

	public GpuBuffer.MappedView mapBuffer(GpuBuffer buffer, boolean read, boolean write) {
		return new GpuBuffer.MappedView(buffer.data);
	}
}
