// Stand-in for the PDF SDK's public sound-annotation sample encodings (com.pspdfkit.annotations.sound.AudioEncoding).
package com.pspdfkit.annotations.sound;

public enum AudioEncoding {
    RAW, SIGNED, MU_LAW, A_LAW
}
