/*
 * Holds one FAQ entry, with its question, answer and timestamps as Gson parses them, and passes it
 * between components as a Parcelable. Besides the server fields it keeps a visible flag that is
 * neither serialized nor parcelled, so the flag exists only on the current instance.
 * getMediumCreatedAt formats createdAt through a shared CountryRules formatter.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import app.ticket.CountryRules;

public class Faq implements Parcelable {
    /**
     * language_id and translation_id are stored exactly as received; this class does nothing else
     * with them.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("language_id")
    private Integer languageId;
    @Expose
    @SerializedName("translation_id")
    private Integer translationId;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("created_at")
    private Date createdAt;
    @Expose
    @SerializedName("updated_at")
    private Date updatedAt;

    private Boolean visible = false;

    /**
     * Reads the seven exposed fields in the order they were written; visible keeps its default of
     * false.
     */
    protected Faq(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        languageId = (Integer) in.readValue(Integer.class.getClassLoader());
        translationId = (Integer) in.readValue(Integer.class.getClassLoader());
        question = (String) in.readValue(String.class.getClassLoader());
        answer = (String) in.readValue(String.class.getClassLoader());
        createdAt = (Date) in.readValue(Date.class.getClassLoader());
        updatedAt = (Date) in.readValue(Date.class.getClassLoader());
    }

    /**
     * The order must match the parcel constructor; visible is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(languageId);
        dest.writeValue(translationId);
        dest.writeValue(question);
        dest.writeValue(answer);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Faq> CREATOR = new Parcelable.Creator<Faq>() {
        @Override
        public Faq createFromParcel(Parcel in) {
            return new Faq(in);
        }

        @Override
        public Faq[] newArray(int size) {
            return new Faq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Faq(){}

    public String getAnswer() {
        return answer;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    /**
     * Formats createdAt with CountryRules.shortDateFormat, so createdAt is expected to be set.
     */
    public String getMediumCreatedAt() {
        return CountryRules.shortDateFormat.format(createdAt);
    }

    public String getQuestion() {
        return question;
    }

    public Integer getTranslationId() {
        return translationId;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTranslationId(Integer translationId) {
        this.translationId = translationId;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Changes only this instance's flag, which is not parcelled.
     */
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Labels its output Article and prints visible alongside the exposed fields.
     */
    @Override
    public String toString() {
        return "Article{" +
                "id=" + id +
                ", languageId='" + languageId + '\'' +
                ", translationId='" + translationId + '\'' +
                ", question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", visible='" + visible + '\'' +
                '}';
    }
}
