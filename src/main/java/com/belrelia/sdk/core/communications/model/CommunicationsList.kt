package com.belrelia.sdk.core.communications.model

/** The user's communication settings as the server lists them. */
class CommunicationsList : ArrayList<CommunicationsInfo>()
