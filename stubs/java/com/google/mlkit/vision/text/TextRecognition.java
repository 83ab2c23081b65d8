// Stand-in for ML Kit (text recognition is not served on Maven Central and can't run here): the
// recognizer finds no text in any frame.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public final class TextRecognition {
    private TextRecognition() {}

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer() {
            @Override
            public com.google.android.gms.tasks.Task<Text> process(com.google.mlkit.vision.common.InputImage image) {
                return Tasks.forResult(new Text("", Collections.emptyList()));
            }

            @Override
            public void close() {}
        };
    }
}
