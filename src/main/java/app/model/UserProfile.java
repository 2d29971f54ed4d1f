/*
 * Describes a user by identity, id and name, with optional extra data and a new-user flag. The
 * short constructor sets extra to null and isNew to false; userId and userName can be changed
 * later while the other fields are final.
 */
package app.model;

public class UserProfile {

    public final UserIdentity identity;

    public String      userId;

    public String      userName;

    public final ExtraData extra;

    public final boolean    isNew;

    public UserProfile(UserIdentity identity, String userId, String userName) {
        this.identity = identity;
        this.userId = userId;
        this.userName = userName;
        this.extra = null;
        this.isNew = false;
    }

    public UserProfile(UserIdentity identity, String userId, String userName, ExtraData extra,
                       boolean isNew) {
        this.identity = identity;
        this.userId = userId;
        this.userName = userName;
        this.extra = extra;
        this.isNew = isNew;
    }

    /**
     * Compares identity, userId, userName and extra, with two nulls counting as equal for
     * identity, userName and extra; isNew plays no part, so a new and a returning profile with the
     * same data are equal.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || UserProfile.class != obj.getClass()) {
            return false;
        }

        UserProfile profile = (UserProfile) obj;

        if (this.identity != null ? !identity.equals(profile.identity)
                : profile.identity != null) {
            return false;
        }

        if (!this.userId.equals(profile.userId)) {
            return false;
        }

        if (this.userName != null ? !userName.equals(profile.userName)
                : profile.userName != null) {
            return false;
        }

        return this.extra != null ? extra.equals(profile.extra) : profile.extra == null;
    }
}
