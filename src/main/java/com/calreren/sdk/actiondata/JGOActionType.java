package com.calreren.sdk.actiondata;

/**
* The list of action types supported by the mobile sdk
*/
public enum JGOActionType {
    /**
  * Triggers a request to the server for replacing the current scene in its entirety
  */
    REPLACE_ROOT_SCENE,

    /**
  * Triggers a request to the server for navigating to the target scene
  */
    REPLACE_PARENT_SCENE,

    /**
  * Triggers a request to the server to replace include
  */
    REPLACE_INCLUDE,

    /**
  * Trigger for replacing replicator section of the parent scene
  */
    REPLACE_REPLICATOR,

    /**
  * Triggers navigation to the previous scene
  */
    NAVIGATE_BACK,

    REFRESH_SCENE,

    /**
  * Triggers a request to the server for a variable of triggerType
  */
    REFRESH_VARIABLE,

    /**
  * Sets the value of a variable
  */
    SET_VARIABLE,

    /**
  * Set a layer property
  */
    SET_LAYER_PROPERTY,

    /**
  * Triggers a logout
  */
    LOGOUT,

    /**
  * Marks content read
  */
    MARK_CONTENT_READ,

    /**
  * Triggers a submit event of the form associated with an event
  */
    SUBMIT_FORM,

    /**
  * Triggers action of submit from text field
  */
    TRIGGER_SUBMIT,

    /**
  * Shows the progress indicator
  */
    SHOW_SPINNER,

    /**
  * Shows the error message dialog
  */
    SHOW_ERROR_MESSAGE,

    /**
  * Shows an information dialog
  */
    SHOW_MESSAGE,

    /**
  * Triggers an http request
  */
    HTTP,

    /**
  * Makes a phone call
  */
    TEL,

    /**
  * Opens device email app
  */
    EMAIL,

    /**
  * Open a messaging app with an optional recipient and message
  */
    SMS,

    /**
  * Launches an application with the provided parameters
  */
    OPEN_APP,

    /**
  * Triggers the native map app
  */
    MAP,

    /**
  * Attempts to connect to Facebook and returns a user depending on the parameters given
  */
    FACEBOOK_CONNECT,

    /**
  * Opens the native share intent
  */
    SHARE,

    /**
  * Initializes the tabbar notifying that items are about to be added and should be preloaded
  */
    INIT_TRAY,

    /**
  * Show/hide the tabbar
  */
    TOGGLE_TRAY,

    /**
  * Closes the tabbar
  */
    CLOSE_TRAY,

    /**
  * Changes the tabbar by show/hide
  */
    CHANGE_TRAY,

    /**
  * Shows a dialog prompting enable permission popup
  */
    PROMPT_FOR_SERVICES,

    /**
  * Calls an action handler on the parent to process
  */
    INVOKE_HANDLER,

    /**
  * Resizes a scene with the specified size and transformation
  */
    EXPANDO,

    /**
  * Animates a layer with the passed in transformations
  */
    ANIMATE,

    /**
  * QR scanning functionality
  */
    QR_SCAN,

    /**
  * Captures credit card info
  */
    CARD_SCAN,

    /**
  * Starts a unity experience
  */
    UNITY,

    /**
  * Use the Cocos2D game engine to render an experience
  */
    COCOS2D,

    /**
  * Pauses the engine, e.g. when presenting a native view controller
  */
    PAUSE_CALREREN,

    /**
  * Selects an item from a list or group of radio buttons
  */
    SELECT_ITEM,

    /**
  * Selects a date
  */
    PICK_DATE,

    /**
  * Adds an event to the native calendar
  */
    ADD_TO_CALENDAR,

    /**
  * Maximizes the device brightness
  */
    MAXIMIZE_BRIGHTNESS,

    /**
  * Opens the device system settings
  */
    OPEN_SETTINGS,

    EXIT,

    GT_CONNECT,

    GT_DISCONNECT,

    /**
  * Connect to IGT
  */
    IGT_CONNECT,

    /**
  * Disconnect from IGT
  */
    IGT_DISCONNECT,

    /**
  * Triggers transfer funds with IGT
  */
    IGT_TRANSFER,

    /**
  * Triggers cashout all funds with IGT
  */
    IGT_CASH_OUT,

    KEYPR_INIT_KEY,

    KEYPR_UNLOCK,

    KEYPR_CHECKIN,

    KEYPR_CHECKOUT,

    KEYPR_EMAIL_FOLIO,

    OPENKEY_UNLOCK,

    SG_CONNECT,

    SG_DISCONNECT,

    MTS_CONNECT,

    MTS_DISCONNECT,

    BIOMETRIC_STORE_CREDENTIALS,

    BIOMETRIC_SUBMIT_CREDENTIALS,

    /**
  * Allow users to change/apply properties
  */
    CHANGE_PROPERTY,

    /**
  * Allow to play videos
  */
    PLAY_VIDEO,

    /**
  * Allow to play audio files
  */
    PLAY_AUDIO,

    MEDALLIA_SHOW_FORM,

    /**
  * Triggers zaplox reservation refresh
  */
    ZAPLOX_REFRESH_RESERVATIONS,

    /**
  * Executes the Find Reservation intent with zaplox
  */
    ZAPLOX_FIND_RESERVATION,

    /**
  * Executes the Checkin flow with zaplox
  */
    ZAPLOX_CHECKIN,

    /**
  * Executes a checkout request with zaplox
  */
    ZAPLOX_CHECKOUT,

    /**
  * Executes a reservation update for the active zaplox instance
  */
    ZAPLOX_REFRESH_RESERVATION,

    /**
  * Executes an unlock action using the zaplox api
  */
    ZAPLOX_UNLOCK,

    /**
  * Executes an unlock key request the zaplox api
  */
    ZAPLOX_UNLOCK_KEY,

    /**
  * Executes a folio options request with zaplox using the active reservation
  */
    ZAPLOX_FOLIO,

    /**
  * Opens the zendesk chat dialog
  */
    ZENDESK_SHOW_CHAT,

    /**
  * Opens a new activity hosting the meridian map.
  */
    MERIDIAN_SHOW_MAP,

    /**
  * Opens a new activity hosting the AxS ticket and event listing frame.
  */
    AXS_SHOW_TICKETS,

    /**
  * Shows open source licenses.
  */
    OSS_LICENSES,

    /**
  * Prompts the user with the google play in app review flow
  */
    REQUEST_APP_REVIEW,

    /**
  * Sse stream
  */
    SSE,

    /**
     * values() and ordinal() follow declaration order. Inserting a constant anywhere but the end
     * shifts the position of every constant after it.
     */
    CRASH;

    /**
     * The companion has no members and holds no state.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
