package com.belrelia.sdk.core.managers.flashseats.user;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.models.flashseats.User;

import java.util.ArrayList;
import java.util.List;

/** Legacy access to the Flash accounts the user repository keeps. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** The default Flash account, or null when none is linked. */
    public User getUser() {
        return AXSSDK.getUser().getDefaultFlashUser();
    }

    /** Every linked Flash account; empty when none is. */
    public List<User> getUsers() {
        List<User> users = AXSSDK.Modules.Managers.INSTANCE.getCache().getLinkedFlashUsers();
        return users != null ? users : new ArrayList<User>();
    }
}
