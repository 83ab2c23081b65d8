package com.belrelia.sdk.core.user.account.models

import com.belrelia.sdk.core.communications.model.CommunicationsInfo

/** The alert settings as saved, as the server lists them back. */
class ChangeAlertsResponse : ArrayList<CommunicationsInfo>()
