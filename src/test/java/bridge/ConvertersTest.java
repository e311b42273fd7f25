/*
 * Tests the two-way converters between the PDF library's public value types and their native JNI
 * counterparts, and the FlatBuffer packing helpers. Each assertion sends a value one way and
 * checks the mapped result, including null and out-of-range input.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.RectF;

import com.pspdfkit.annotations.actions.MediaOptions;
import com.pspdfkit.document.PdfVersion;
import com.pspdfkit.internal.jni.NativeEditingChange;
import com.pspdfkit.internal.jni.NativeEditingOperation;
import com.pspdfkit.internal.jni.NativeHashAlgorithm;
import com.pspdfkit.internal.jni.NativePDFVersion;
import com.pspdfkit.internal.jni.NativeSignatureBiometricProperties;
import com.pspdfkit.internal.jni.NativeSignatureInputMethod;
import com.pspdfkit.signatures.BiometricSignatureData;
import com.pspdfkit.signatures.HashAlgorithm;
import com.pspdfkit.undo.EditingChange;
import com.pspdfkit.undo.EditingOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import buffer.BufferBuilder;
import buffer.table.StructView;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {
    @Test
    public void javaValuesBecomeNativeAndBack() {
        assertEquals(PdfVersion.PDF_1_7, PdfTypeConverters.toPdfVersion(new NativePDFVersion(1, 7)));
        // Version 1.9 has no matching PdfVersion, so the conversion throws instead of returning a
        // value.
        assertThrows(IllegalArgumentException.class, () -> PdfTypeConverters.toPdfVersion(new NativePDFVersion(1, 9)));
        assertEquals(NativeHashAlgorithm.SHA256, PdfTypeConverters.toNativeHashAlgorithm(HashAlgorithm.SHA256));
        assertNull(PdfTypeConverters.toNativeHashAlgorithm(null));

        // A native list with one MOVE entry on page 2 yields an EditingChange; only its operation
        // and page index are checked.
        EditingChange change = PdfTypeConverters.toEditingChanges(new ArrayList<>(Arrays.asList(
                new NativeEditingChange(NativeEditingOperation.MOVE, 2, 0, -1)))).get(0);
        assertEquals(EditingOperation.MOVE, change.getEditingOperation());
        assertEquals(2, change.getAffectedPageIndex());

        List<Float> pressures = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        // Ten samples: pressures 0.0 to 0.9 in steps of 0.1, and times 0 to 900 ms in steps of
        // 100.
        for (int i = 0; i < 10; i++) {
            pressures.add(i / 10f);
            times.add(i * 100L);
        }
        NativeSignatureBiometricProperties biometrics = PdfTypeConverters.toNativeBiometricProperties(
                new BiometricSignatureData(pressures, times, 2f, BiometricSignatureData.InputMethod.STYLUS));
        // From the ten samples the native form keeps three, those at indices 0, 5 and 9, and the
        // times become floats in milliseconds.
        assertEquals(Arrays.asList(0f, 0.5f, 0.9f), biometrics.getPressurePoints());
        assertEquals(Arrays.asList(0f, 500f, 900f), biometrics.getTimePointsInMilliseconds());
        assertEquals(NativeSignatureInputMethod.THIRDPARTYSTYLUS, biometrics.getInputMethod());
    }

    @Test
    public void flatBufferValuesArePackedAndUnpacked() {
        BufferBuilder builder = new BufferBuilder(8);
        // Left 1, top 4, right 3, bottom 2: a rect whose top is greater than its bottom has to
        // come back unchanged, not sorted.
        int offset = FlatBufferConverters.packRectF(new RectF(1f, 4f, 3f, 2f), builder);
        StructView view = new StructView();
        // The returned offset counts from the buffer's end, so the struct starts at capacity minus
        // offset.
        view.__init(builder.buffer.capacity() - offset, builder.buffer);
        assertEquals(new RectF(1f, 4f, 3f, 2f), FlatBufferConverters.unpackRectF(view));
        // A null value packs to null rather than to an offset.
        assertNull(FlatBufferConverters.packNullableInt(null, builder));

        // The mask 0b101 decodes to the two flags of the expected set; with no bits set only the
        // given default remains, and a null default gives null.
        assertEquals(EnumSet.of(MediaOptions.NO_FLAGS, MediaOptions.CONTROLS_ENABLED),
                FlatBufferConverters.enumSetFromBits(0b101, MediaOptions.class, MediaOptions.NO_FLAGS));
        assertEquals(EnumSet.of(MediaOptions.NO_FLAGS), FlatBufferConverters.enumSetFromBits(0, MediaOptions.class, MediaOptions.NO_FLAGS));
        assertNull(FlatBufferConverters.enumSetFromBits(0, MediaOptions.class, null));
    }
}
