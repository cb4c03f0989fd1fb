/*
 * Exposes an AvailabilityChecker through a public final field, failing at construction if the
 * checker passed in is null.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class UserRepositoryHolder {
    public final Repositories.AvailabilityChecker userRepository;

    public UserRepositoryHolder(Repositories.AvailabilityChecker availabilityChecker) {
        Intrinsics.checkNotNull(availabilityChecker, "userRepository");
        this.userRepository = availabilityChecker;
    }
}
