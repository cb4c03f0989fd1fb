package app.hce;

/**
 * Another name of {@link PaymentService}; its member types are those of PaymentService.
 */
public interface Repositories extends PaymentService {
}
