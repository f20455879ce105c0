/*
 * Lists the JSON and ZIP file suffixes, and each one prints as its dotted suffix.
 */
package app.net;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");
    public final String extension;

    FileExtension(String extension) {

        this.extension = extension;
    }

    public String toString() {
        return extension;
    }
}
