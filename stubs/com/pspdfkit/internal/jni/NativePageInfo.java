// Stand-in for the PDF SDK's native core: size and rotation of one page. Rotation and rotation
// offset are counted in quarter turns (0 to 3) clockwise.
package com.pspdfkit.internal.jni;

import com.pspdfkit.utils.Size;

public final class NativePageInfo {
    private final Size size;
    private final byte rotation;
    private final byte rotationOffset;

    public NativePageInfo(Size size, byte rotation, byte rotationOffset) {
        this.size = size;
        this.rotation = rotation;
        this.rotationOffset = rotationOffset;
    }

    public Size getSize() {
        return size;
    }

    public byte getRotation() {
        return rotation;
    }

    public byte getRotationOffset() {
        return rotationOffset;
    }
}
