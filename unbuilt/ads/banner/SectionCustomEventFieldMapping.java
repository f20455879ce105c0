/*
 * Pairs a ClickHandler section with a CustomEventField, comparing, hashing and printing both.
 */
package ads.banner;

public final class SectionCustomEventFieldMapping {
    public ClickHandler section;
    public CustomEventField field;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionCustomEventFieldMapping)) {
            return false;
        }
        SectionCustomEventFieldMapping that = (SectionCustomEventFieldMapping) other;
        // != compares references, so two mappings are equal only when they hold the very same
        // objects.
        if (this.section != that.section) {
            return false;
        }
        if (this.field != that.field) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null section counts as 0, but a null field throws NullPointerException; e.g. a null
        // section and field hash 5 give 0*31+5=5.
        int result = this.section == null ? 0 : this.section.hashCode();
        return (result * 31) + this.field.hashCode();
    }

    @Override
    public String toString() {
        return "SectionCustomEventFieldMapping(section=" + this.section + ", field=" + this.field + ')';
    }
}
