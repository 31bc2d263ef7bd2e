/*
 * An empty class with no members, properties or behavior.
 */
package cyronor

class CyroNorUseCase
