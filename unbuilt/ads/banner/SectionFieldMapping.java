/*
 * Pairs a ClickHandler section with an AdsSettings field, comparing, hashing and printing both.
 */
package ads.banner;

public final class SectionFieldMapping {
    public ClickHandler section;
    public AdsSettings field;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionFieldMapping)) {
            return false;
        }
        SectionFieldMapping that = (SectionFieldMapping) other;
        // Reference comparison: equal only when both hold the same objects.
        if (section != that.section) {
            return false;
        }
        if (field != that.field) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Here section is dereferenced unchecked, so a null section throws, while a null field
        // adds 0; e.g. section hash 2 and a null field give 2*31+0=62.
        int result = section.hashCode();
        return (result * 31) + (field == null ? 0 : field.hashCode());
    }

    @Override
    public String toString() {
        return "SectionFieldMapping(section=" + section + ", field=" + field + ')';
    }
}
