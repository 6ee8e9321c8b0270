package com.quadetec.daily5questions.ui.aboutus;

/**
 * One entry of the "more apps" list: its name, the drawable name of its icon, and its package.
 */
public class AppModel {

    private String appname;
    private String image;
    private String packagename;

    public AppModel(String appname, String image, String packagename) {
        this.appname = appname;
        this.image = image;
        this.packagename = packagename;
    }

    public String getAppname() {
        return appname;
    }

    public String getImage() {
        return image;
    }

    public String getPackagename() {
        return packagename;
    }
}
