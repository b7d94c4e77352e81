/*
 * Abstract subtype of Surface that declares no members of its own.
 */
package unnamed;

public abstract class BaseSpacer extends Surface {

}
