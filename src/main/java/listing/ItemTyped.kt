/*
 * Lets an item report an integer type used to tell items apart.
 */
package listing

interface ItemTyped {
    fun getItemType(): Int
}
