package app.textfield

import android.content.Context
import app.layout.DpConverter
import app.layout.TextContainerView

/**
 * Text field with the edit text's own gravity (vertically centred); its input type and line count
 * come from the box's input configuration.
 */
class MultiLineFormField(context: Context, converter: DpConverter, parentView: TextContainerView) :
    BaseTextField<FormEditText>(FormEditText(context), converter, parentView)
