/*
 * Robolectric shadow for ImageDecoder on API 34 and up: its picker chooses it in legacy graphics
 * mode and Robolectric's native shadow otherwise, and its one override turns a descriptor-based
 * decode into the inherited in-memory one.
 */
package com.selsaria.project;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowNativeImageDecoder;

/**
 * Robolectric's legacy ImageDecoder shadow lacks the file-descriptor factory that Android 14+ calls
 * (with a length argument), so ImageView.setImageURI on a file crashed the host; this reads the
 * file and hands its bytes to the shadow's byte-array form.
 */
@Implements(value = ImageDecoder.class, shadowPicker = FdImageDecoderShadow.Picker.class)
public class FdImageDecoderShadow extends ShadowImageDecoder {

    /** Native graphics keep Robolectric's own native shadow. */
    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            // The first class serves legacy graphics mode, the second native graphics mode.
            super(FdImageDecoderShadow.class, ShadowNativeImageDecoder.class);
        }
    }

    /**
     * minSdk 34 leaves older SDK levels on the inherited behaviour; the length argument is not
     * used, as everything from the descriptor's current position to its end is read.
     */
    @Implementation(minSdk = 34)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source)
            throws IOException {
        // The descriptor stays open: ImageDecoder closes it.
        byte[] data = new FileInputStream(fd).readAllBytes();
        // The whole copy is decoded, from offset 0 over its full length.
        return ShadowImageDecoder.nCreate(data, 0, data.length, preferAnimation, source);
    }
}
