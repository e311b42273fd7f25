/*
 * Declares Realm's getter and setter pairs for RealmCourse, and every getter here has a matching
 * setter. The fields are scalar settings such as names, counts, scores and flags; text fields
 * named with Array, PDF or Html; single links to a RealmCourseGroup and a RealmCourseConfig; and
 * RealmList links to volume groups, volumes, quiz categories, questions, maneuvers, tags,
 * standards, category groups and references.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup;
import com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig;
import com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup;
import com.syvodex.pilottraining.data.touchstone.model.RealmManuever;
import com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory;
import com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion;
import com.syvodex.pilottraining.data.touchstone.model.RealmReference;
import com.syvodex.pilottraining.data.touchstone.model.RealmStandards;
import com.syvodex.pilottraining.data.touchstone.model.RealmTags;
import com.syvodex.pilottraining.data.touchstone.model.RealmVolume;
import com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxyInterface {
    public long realmGet$firstVideoDemo();
    public void realmSet$firstVideoDemo(long value);
    public long realmGet$lastVideoDemo();
    public void realmSet$lastVideoDemo(long value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$longName();
    public void realmSet$longName(String value);
    /**
     * The RealmList accessors are to-many links to other Realm model objects rather than embedded
     * copies.
     */
    public RealmList<RealmVolumeGroup> realmGet$volumeGroups();
    public void realmSet$volumeGroups(RealmList<RealmVolumeGroup> value);
    public RealmList<RealmVolume> realmGet$volumes();
    public void realmSet$volumes(RealmList<RealmVolume> value);
    public int realmGet$freeSessionsAllowed();
    public void realmSet$freeSessionsAllowed(int value);
    public String realmGet$iOSAppId();
    public void realmSet$iOSAppId(String value);
    public String realmGet$webAppId();
    public void realmSet$webAppId(String value);
    public long realmGet$passingTestsRequired();
    public void realmSet$passingTestsRequired(long value);
    public long realmGet$testPassingScore();
    public void realmSet$testPassingScore(long value);
    /**
     * A boxed Long, unlike the other numeric fields here, so the time limit alone can be null; the
     * primitive ones always hold a number.
     */
    public Long realmGet$testTimeLimitSeconds();
    public void realmSet$testTimeLimitSeconds(Long value);
    public int realmGet$testQuestionCount();
    public void realmSet$testQuestionCount(int value);
    public long realmGet$numberOfYearsPerLicense();
    public void realmSet$numberOfYearsPerLicense(long value);
    /**
     * Stored as a boolean, so only two course types can be told apart.
     */
    public boolean realmGet$courseType();
    public void realmSet$courseType(boolean value);
    public String realmGet$courseFiguresPDF();
    public void realmSet$courseFiguresPDF(String value);
    /**
     * Typed as a String rather than a RealmList, so Realm keeps it as a single text value.
     */
    public String realmGet$_endorsementTypeArray();
    public void realmSet$_endorsementTypeArray(String value);
    public String realmGet$helpHtml();
    public void realmSet$helpHtml(String value);
    public int realmGet$orderNum();
    public void realmSet$orderNum(int value);
    /**
     * A single object link; null means the course has no group.
     */
    public RealmCourseGroup realmGet$courseGroup();
    public void realmSet$courseGroup(RealmCourseGroup value);
    /**
     * Quiz categories reach a course both directly here and through categoryGroups, since
     * RealmCategoryGroup links its own associatedCategories.
     */
    public RealmList<RealmQuizCategory> realmGet$categories();
    public void realmSet$categories(RealmList<RealmQuizCategory> value);
    /**
     * Questions are also reachable through each category's associatedQuestions list, apart from
     * this direct list.
     */
    public RealmList<RealmQuizQuestion> realmGet$questions();
    public void realmSet$questions(RealmList<RealmQuizQuestion> value);
    public RealmList<RealmManuever> realmGet$maneuvers();
    public void realmSet$maneuvers(RealmList<RealmManuever> value);
    public RealmList<RealmTags> realmGet$tags();
    public void realmSet$tags(RealmList<RealmTags> value);
    public RealmList<RealmStandards> realmGet$standards();
    public void realmSet$standards(RealmList<RealmStandards> value);
    public RealmList<RealmCategoryGroup> realmGet$categoryGroups();
    public void realmSet$categoryGroups(RealmList<RealmCategoryGroup> value);
    public boolean realmGet$hasReviewQuiz();
    public void realmSet$hasReviewQuiz(boolean value);
    public String realmGet$webPurchaseUrl();
    public void realmSet$webPurchaseUrl(String value);
    public boolean realmGet$isLicenseInformationHidden();
    public void realmSet$isLicenseInformationHidden(boolean value);
    public RealmList<RealmReference> realmGet$references();
    public void realmSet$references(RealmList<RealmReference> value);
    public boolean realmGet$isCourseLicensed();
    public void realmSet$isCourseLicensed(boolean value);
    /**
     * The linked RealmCourseConfig also stores its own courseId string, apart from this link.
     */
    public RealmCourseConfig realmGet$courseConfig();
    public void realmSet$courseConfig(RealmCourseConfig value);
}
