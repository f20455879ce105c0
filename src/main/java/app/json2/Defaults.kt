/*
 * Declares an empty singleton object with no members.
 */
package app.json2

object Defaults {

}
