/*
 * One video course package: its numeric id, name, lecture count and image path. Each is read
 * through a getter, and nothing here sets them.
 */
package com.app.EdugorillaTest1.Modals;

public class MultipleVideoCoursesModal {

    public int package_id;
    public String video_package_name;
    public int total_video_lectures;
    /**
     * Relative to BASE_URL.
     */
    public String video_package_image_url;

    public int getPackageId() {
        return package_id;
    }

    public String getVideoPackageName() {
        return video_package_name;
    }

    public int getTotalVideoLectures() {
        return total_video_lectures;
    }

    public String getVideoPackageImageUrl() {
        return video_package_image_url;
    }
}
