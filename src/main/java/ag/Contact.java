package ag;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import converter.Converters;

import java.util.Map;
import java.util.Objects;

/**
 * A colleague as stored in the contact table: profile fields as the server sends them.
 * interactions counts how often the user picked this contact, which orders mention suggestions.
 */
@Entity(tableName = "contact")
@TypeConverters(Converters.class)
public final class Contact {
    /**
     * Stands for "no contact", e.g. for a channel whose last message has no stored author.
     */
    public static final Contact EMPTY = new Contact("", null, null, null, null, false, false, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, false, null, 0L, java.util.Collections.emptyMap(), null, null, null, false);

    @PrimaryKey
    @NonNull
    public final String id;
    public final String updatedId;
    public final String firstName;
    public final String lastName;
    public final String displayName;
    public final boolean active;
    public final boolean follow;
    public final String email;
    public final String status;
    public final String company;
    public final String jobTitle;
    public final String department;
    public final String mobile;
    public final String phone;
    public final String location;
    public final String website;
    public final String languages;
    public final String homeTown;
    public final String skype;
    public final String xing;
    public final String linkedin;
    public final String twitter;
    public final String facebook;
    public final String office;
    public final String education;
    public final String interests;
    public final String projects;
    public final String expertise;
    public final String about;
    public final String displayNameInitials;
    public final String color;
    public final String avatar;
    public final String birthday;
    public final boolean externalWorkspaceMember;
    public final String slug;
    public final long interactions;
    public final Map<String, String> customProperties;
    public final String cover;
    public final String room;
    public final String haiiloPronouns;
    public final boolean hasMessagingPermission;
    /** The text a mention query matches: the contact's display name. */
    public String search;

    public Contact(@NonNull String id, String updatedId, String firstName, String lastName,
            String displayName, boolean active, boolean follow, String email, String status, String company,
            String jobTitle, String department, String mobile, String phone, String location, String website,
            String languages, String homeTown, String skype, String xing, String linkedin, String twitter,
            String facebook, String office, String education, String interests, String projects,
            String expertise, String about, String displayNameInitials, String color, String avatar,
            String birthday, boolean externalWorkspaceMember, String slug, long interactions,
            Map<String, String> customProperties, String cover, String room, String haiiloPronouns,
            boolean hasMessagingPermission) {
        this.id = id;
        this.updatedId = updatedId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.search = displayName;
        this.active = active;
        this.follow = follow;
        this.email = email;
        this.status = status;
        this.company = company;
        this.jobTitle = jobTitle;
        this.department = department;
        this.mobile = mobile;
        this.phone = phone;
        this.location = location;
        this.website = website;
        this.languages = languages;
        this.homeTown = homeTown;
        this.skype = skype;
        this.xing = xing;
        this.linkedin = linkedin;
        this.twitter = twitter;
        this.facebook = facebook;
        this.office = office;
        this.education = education;
        this.interests = interests;
        this.projects = projects;
        this.expertise = expertise;
        this.about = about;
        this.displayNameInitials = displayNameInitials;
        this.color = color;
        this.avatar = avatar;
        this.birthday = birthday;
        this.externalWorkspaceMember = externalWorkspaceMember;
        this.slug = slug;
        this.interactions = interactions;
        this.customProperties = customProperties;
        this.cover = cover;
        this.room = room;
        this.haiiloPronouns = haiiloPronouns;
        this.hasMessagingPermission = hasMessagingPermission;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public String getCoverUrl() {
        return cover;
    }

    /**
     * The value of the profile field with the given key: one of the fixed fields, else the custom
     * property of that name; null when the contact has no value for it.
     */
    public String getFieldValue(String key) {
        switch (key) {
            case "email":
                return email;
            case "phone":
                return phone;
            case "mobile":
                return mobile;
            case "website":
                return website;
            case "location":
                return location;
            case "office":
                return office;
            default:
                return customProperties != null ? customProperties.get(key) : null;
        }
    }

    /** This contact with its custom properties replaced by customProperties. */
    public Contact withCustomProperties(Map<String, String> customProperties) {
        return new Contact(id, updatedId, firstName, lastName, displayName, active, follow, email, status, company,
                jobTitle, department, mobile, phone, location, website, languages, homeTown, skype, xing, linkedin,
                twitter, facebook, office, education, interests, projects, expertise, about, displayNameInitials,
                color, avatar, birthday, externalWorkspaceMember, slug, interactions, customProperties, cover, room,
                haiiloPronouns, hasMessagingPermission);
    }

    /** The name that follows "@" in a message mentioning this contact. */
    public String getHandle() {
        return slug;
    }

    /** How a mention of this contact reads in a shown message. */
    public String getMention() {
        return "@" + displayName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Contact)) {
            return false;
        }
        Contact that = (Contact) other;
        return Objects.equals(id, that.id) && Objects.equals(updatedId, that.updatedId)
                && Objects.equals(firstName, that.firstName) && Objects.equals(lastName, that.lastName)
                && Objects.equals(displayName, that.displayName) && active == that.active && follow == that.follow
                && Objects.equals(email, that.email) && Objects.equals(status, that.status)
                && Objects.equals(company, that.company) && Objects.equals(jobTitle, that.jobTitle)
                && Objects.equals(department, that.department) && Objects.equals(mobile, that.mobile)
                && Objects.equals(phone, that.phone) && Objects.equals(location, that.location)
                && Objects.equals(website, that.website) && Objects.equals(languages, that.languages)
                && Objects.equals(homeTown, that.homeTown) && Objects.equals(skype, that.skype)
                && Objects.equals(xing, that.xing) && Objects.equals(linkedin, that.linkedin)
                && Objects.equals(twitter, that.twitter) && Objects.equals(facebook, that.facebook)
                && Objects.equals(office, that.office) && Objects.equals(education, that.education)
                && Objects.equals(interests, that.interests) && Objects.equals(projects, that.projects)
                && Objects.equals(expertise, that.expertise) && Objects.equals(about, that.about)
                && Objects.equals(displayNameInitials, that.displayNameInitials) && Objects.equals(color, that.color)
                && Objects.equals(avatar, that.avatar) && Objects.equals(birthday, that.birthday)
                && externalWorkspaceMember == that.externalWorkspaceMember && Objects.equals(slug, that.slug)
                && interactions == that.interactions && Objects.equals(customProperties, that.customProperties)
                && Objects.equals(cover, that.cover) && Objects.equals(room, that.room)
                && Objects.equals(haiiloPronouns, that.haiiloPronouns)
                && hasMessagingPermission == that.hasMessagingPermission;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, updatedId, firstName, lastName, displayName, active, follow, email, status,
                company, jobTitle, department, mobile, phone, location, website, languages, homeTown, skype,
                xing, linkedin, twitter, facebook, office, education, interests, projects, expertise, about,
                displayNameInitials, color, avatar, birthday, externalWorkspaceMember, slug, interactions,
                customProperties, cover, room, haiiloPronouns, hasMessagingPermission);
    }

    @Override
    public String toString() {
        return "Contact(id=" + id + ", updatedId=" + updatedId + ", firstName=" + firstName + ", lastName=" + lastName
                + ", displayName=" + displayName + ", active=" + active + ", follow=" + follow + ", email=" + email
                + ", status=" + status + ", company=" + company + ", jobTitle=" + jobTitle + ", department=" + department
                + ", mobile=" + mobile + ", phone=" + phone + ", location=" + location + ", website=" + website
                + ", languages=" + languages + ", homeTown=" + homeTown + ", skype=" + skype + ", xing=" + xing
                + ", linkedin=" + linkedin + ", twitter=" + twitter + ", facebook=" + facebook + ", office=" + office
                + ", education=" + education + ", interests=" + interests + ", projects=" + projects
                + ", expertise=" + expertise + ", about=" + about + ", displayNameInitials=" + displayNameInitials
                + ", color=" + color + ", avatar=" + avatar + ", birthday=" + birthday
                + ", externalWorkspaceMember=" + externalWorkspaceMember + ", slug=" + slug + ", interactions=" + interactions
                + ", customProperties=" + customProperties + ", cover=" + cover + ", room=" + room
                + ", haiiloPronouns=" + haiiloPronouns + ", hasMessagingPermission=" + hasMessagingPermission + ')';
    }
}
