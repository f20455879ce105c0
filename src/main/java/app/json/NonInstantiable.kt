/*
 * Its private constructor keeps code outside the class from creating instances.
 */
package app.json

class NonInstantiable private constructor()
