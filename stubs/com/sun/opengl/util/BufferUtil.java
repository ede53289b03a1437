/*
 * Stand-in for JOGL 1.1's com.sun.opengl.util.BufferUtil: direct buffers in native byte order.
 */
package com.sun.opengl.util;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;

import com.jogamp.common.nio.Buffers;

public class BufferUtil {
	public static ByteBuffer newByteBuffer(int capacity) {
		return Buffers.newDirectByteBuffer(capacity);
	}

	public static DoubleBuffer newDoubleBuffer(int capacity) {
		return Buffers.newDirectDoubleBuffer(capacity);
	}
}
