package com.belrelia.sdk.ui.content.account

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

/** The account screens (profile, password, orders, appearance, payouts), opened from your tickets. */
class AXSMyAccountActivity : AXSIntegrationActivity(R.navigation.axs_my_account_graph)
