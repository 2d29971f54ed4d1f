/*
 * Drives the SDK's user handling through MoEHelper calls and the app's logout. After each step it
 * waits on SdkTestApp.idle, then reads back the saved unique id, the stored attributes and the
 * current user id.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.app.EdugorillaTest1.Views.EduGorillaBaseAppCompatActivity;
import com.moe.pushlibrary.MoEHelper;

import app.core.tasks.CoreDataManager;
import app.core.tasks.PrefsProvider;
import app.core.tasks.SdkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import host.HostRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** User attributes as the login screens set them; a changed unique id, or the app's logout, resets the user. */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class UserTest {

    @Test
    public void attributesAreKeptAndANewUniqueIdResetsTheUser() throws Exception {
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        MoEHelper helper = MoEHelper.getInstance(app);
        helper.setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", "u1");
        // setNumber takes no attribute key, yet the value is read back below under
        // USER_ATTRIBUTE_USER_MOBILE.
        helper.setNumber("9000000001");
        helper.setUserAttribute("USER_ATTRIBUTE_USER_NAME", "Asha Rao");
        // Passed as an int and read back as the string "142".
        helper.setUserAttribute("last_app_version_code", 142);
        SdkTestApp.idle();
        CoreDataManager dao = CoreDataManager.getInstance(app);
        assertEquals("u1", SdkUtils.getSavedUniqueId(app));
        assertEquals("Asha Rao", dao.getAttribute("USER_ATTRIBUTE_USER_NAME").value);
        assertEquals("9000000001", dao.getAttribute("USER_ATTRIBUTE_USER_MOBILE").value);
        assertEquals("142", dao.getAttribute("last_app_version_code").value);
        // Kept so the next step can show that a different unique id gives a different current user
        // id.
        String firstUser = PrefsProvider.getInstance(app).getCurrentUserId();

        helper.setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", "u2");
        SdkTestApp.idle();
        assertEquals("u2", SdkUtils.getSavedUniqueId(app));
        // A different unique id clears the earlier user's attributes, so the name lookup now
        // returns null.
        assertNull(dao.getAttribute("USER_ATTRIBUTE_USER_NAME"));
        assertNotEquals(firstUser, PrefsProvider.getInstance(app).getCurrentUserId());
    }

    @Test
    public void appLogoutStartsANewUser() throws Exception {
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        MoEHelper.getInstance(app).setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", "u1");
        SdkTestApp.idle();
        String firstUser = PrefsProvider.getInstance(app).getCurrentUserId();

        // initiateLogoutProcess is called directly on a fully set-up base activity rather than
        // through a click. Afterwards the saved unique id is gone and a new current user id is in
        // place.
        Robolectric.buildActivity(EduGorillaBaseAppCompatActivity.class).setup().get().initiateLogoutProcess();
        SdkTestApp.idle();
        assertNull(SdkUtils.getSavedUniqueId(app));
        assertNotEquals(firstUser, PrefsProvider.getInstance(app).getCurrentUserId());
    }
}
