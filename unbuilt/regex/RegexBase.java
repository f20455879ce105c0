/*
 * Empty abstract layer over StringHelpers that adds no members of its own.
 */
package regex;

import strings.StringHelpers;

public abstract class RegexBase extends StringHelpers {
}
