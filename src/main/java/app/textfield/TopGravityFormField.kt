package app.textfield

import android.content.Context
import android.view.Gravity
import app.layout.DpConverter
import app.layout.TextContainerView

/**
 * Text field whose text starts at the top, for fields that take several lines.
 */
class TopGravityFormField(context: Context, converter: DpConverter, parentView: TextContainerView) :
    BaseTextField<FormEditText>(FormEditText(context).apply { gravity = Gravity.TOP or Gravity.START }, converter, parentView)
