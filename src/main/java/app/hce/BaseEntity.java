/*
 * Empty subclass of BaseResponse that adds no fields or behaviour of its own.
 */
package app.hce;

public class BaseEntity extends BaseResponse {

}
