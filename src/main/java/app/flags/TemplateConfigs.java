/*
 * Gives callers one static access point to the shared Template2RemoteFirstOpen instance.
 */
package app.flags;

public abstract class TemplateConfigs {
    public static final Template2RemoteFirstOpen template2 = Template2RemoteFirstOpen.instance;
}
