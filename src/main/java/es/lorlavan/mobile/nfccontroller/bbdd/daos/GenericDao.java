package es.lorlavan.mobile.nfccontroller.bbdd.daos;

import es.lorlavan.mobile.nfccontroller.exceptions.StorageException;

import java.util.List;

/**
 * GenericDao<T> : Interfaz que contiene operaciones CRUD de BBDD,
 * para cualquier objeto
 */
public interface GenericDao<T> {

	/**
	 * Insertar nuevo objeto
	 * 
	 * @param object
	 * @throws StorageException
	 */
	public void insert(T object) throws StorageException;

	/**
	 * Actualizar objeto
	 * 
	 * @param object
	 * @throws StorageException
	 */
	public void update(T object) throws StorageException;

	/**
	 * Borrar objeto
	 * 
	 * @param object
	 * @throws StorageException
	 */
	public void remove(T object) throws StorageException;

	/**
	 * Obtener numero de objetos
	 * 
	 * @return numero de objetos
	 * @throws StorageException
	 */

	public int count() throws StorageException;

	/**
	 * Obtener lista de objetos
	 * 
	 * @return List<T>
	 * @throws StorageException
	 */
	public List<T> getAll() throws StorageException;

}
