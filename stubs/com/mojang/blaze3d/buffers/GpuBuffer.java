// Stand-in for Blaze3D's GpuBuffer: a byte buffer.
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;

public class GpuBuffer {
	public final ByteBuffer data;

	public GpuBuffer(int size) {
		data = ByteBuffer.allocate(size);
	}

	public record MappedView(ByteBuffer data) implements AutoCloseable {

		@Override
		public void close() {
		}
	}
}
