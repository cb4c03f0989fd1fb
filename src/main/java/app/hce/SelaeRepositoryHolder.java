/*
 * Exposes a QrService through a public final field, rejecting a null service at construction.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class SelaeRepositoryHolder {
    public final Repositories.QrService selaeRepository;

    public SelaeRepositoryHolder(Repositories.QrService qrService) {
        Intrinsics.checkNotNull(qrService, "selaeRepository");
        this.selaeRepository = qrService;
    }
}
