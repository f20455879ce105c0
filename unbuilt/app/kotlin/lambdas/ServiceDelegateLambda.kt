/*
 * Holds a ServiceDelegate in a four-argument lambda that also implements QuadFunction.
 */
package app.kotlin.lambdas

import delegate.ServiceDelegate
import functions.QuadFunction
import kotlin.jvm.internal.Lambda

class ServiceDelegateLambda(val delegate: ServiceDelegate) : Lambda<Any?>(4), QuadFunction
