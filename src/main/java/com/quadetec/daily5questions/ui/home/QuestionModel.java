/*
 * Holds one question as Gson parses it from JSON, with each key matched through @SerializedName.
 * The fragment and adapter treat all four fields as Base64 text and decode them before they
 * display, compare or bookmark them.
 */
package com.quadetec.daily5questions.ui.home;

import com.google.gson.annotations.SerializedName;

public class QuestionModel {

    @SerializedName("_id")
    private String _id;

    @SerializedName("qu")
    private String qu;

    @SerializedName("ans")
    private String ans;

    /**
     * Once decoded, this is compared with the "dd-MMM" day string in HomeFragment's filter.
     */
    @SerializedName("dated")
    private String dated;

    public QuestionModel(String _id, String qu, String ans, String dated) {
        this._id = _id;
        this.qu = qu;
        this.ans = ans;
        this.dated = dated;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public String getDated() {
        return dated;
    }

    public void setDated(String dated) {
        this.dated = dated;
    }
}
