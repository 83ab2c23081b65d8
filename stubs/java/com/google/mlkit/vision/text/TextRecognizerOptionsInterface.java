// Stand-in for ML Kit (text recognition is not served on Maven Central and can't run here).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {}
