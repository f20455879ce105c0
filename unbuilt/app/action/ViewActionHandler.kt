/*
 * Maps an integer discriminator to one of four actions on a ViewActionTarget. The handler can be
 * passed as a function through invoke, and perform makes the same call. The companion holds shared
 * instances for discriminators 1 through 10.
 */
package app.action

/**
 * Calls one of the actions of a [ViewActionTarget], chosen by [discriminator].
 */
class ViewActionHandler(private val discriminator: Int) : (ViewActionTarget) -> Unit {
    /**
     * Only 9 reaches actionB. Both 1 and 5 give actionA, and both 4 and 7 give actionC. Every
     * other value, including 0, 10 and negatives, gives actionD.
     */
    override fun invoke(target: ViewActionTarget) {
        when (discriminator) {
            1 -> target.actionA()
            2 -> target.actionD()
            3 -> target.actionD()
            4 -> target.actionC()
            5 -> target.actionA()
            6 -> target.actionD()
            7 -> target.actionC()
            8 -> target.actionD()
            9 -> target.actionB()
            10 -> target.actionD()
            else -> target.actionD()
        }
    }

    /**
     * Gives the same result as invoke for every discriminator. 0 is listed here and 10 falls to
     * else, but both still end in actionD.
     */
    fun perform(target: ViewActionTarget) {
        when (discriminator) {
            0 -> target.actionD()
            1 -> target.actionA()
            2 -> target.actionD()
            3 -> target.actionD()
            4 -> target.actionC()
            5 -> target.actionA()
            6 -> target.actionD()
            7 -> target.actionC()
            8 -> target.actionD()
            9 -> target.actionB()
            else -> target.actionD()
        }
    }

    /**
     * Ten prebuilt handlers, one for each discriminator from 1 to 10; for example, ACTION_9 calls
     * actionB.
     */
    companion object {
        val ACTION_1: app.action.ViewActionHandler = app.action.ViewActionHandler(1)
        val ACTION_2: app.action.ViewActionHandler = app.action.ViewActionHandler(2)
        val ACTION_3: app.action.ViewActionHandler = app.action.ViewActionHandler(3)
        val ACTION_4: app.action.ViewActionHandler = app.action.ViewActionHandler(4)
        val ACTION_5: app.action.ViewActionHandler = app.action.ViewActionHandler(5)
        val ACTION_6: app.action.ViewActionHandler = app.action.ViewActionHandler(6)
        val ACTION_7: app.action.ViewActionHandler = app.action.ViewActionHandler(7)
        val ACTION_8: app.action.ViewActionHandler = app.action.ViewActionHandler(8)
        val ACTION_9: app.action.ViewActionHandler = app.action.ViewActionHandler(9)
        val ACTION_10: app.action.ViewActionHandler = app.action.ViewActionHandler(10)
    }
}
