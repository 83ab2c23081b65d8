package com.belrelia.sdk.ui.data.repositories

import androidx.annotation.StyleRes
import com.belrelia.sdk.ui.R

/** The colour themes of the ticketing screens; [id] is the theme's style. */
enum class SpecialTheme(@StyleRes val id: Int) {
    DEFAULT(R.style.Axs_Theme_Default),
    Orchid(R.style.Axs_Theme_Orchid),
    Peach(R.style.Axs_Theme_Peach),
    Mojito(R.style.Axs_Theme_Mojito),
    Daffodil(R.style.Axs_Theme_Daffodil),
    Custom(R.style.Axs_Theme_Custom)
}
