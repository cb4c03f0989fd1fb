/*
 * Declares an empty final class with no fields or methods.
 */
package app.hce;

public final class EmptyUseCase {
}
