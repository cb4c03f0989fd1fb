package es.lorlavan.mobile.nfccontroller.bbdd.daos;

import es.lorlavan.mobile.nfccontroller.exceptions.StorageException;

import java.util.List;

/**
 * AdvancedDao<T> : amplia GenericDao con operaciones sobre listas de objetos
 */
public interface AdvancedDao<T> extends GenericDao<T> {

	/**
	 * Delete all objects
	 * 
	 * @throws StorageException
	 */
	public void removeAll() throws StorageException;

	/**
	 * Delete List of objects
	 * 
	 * @param listObjects
	 * @throws StorageException
	 */
	public void removeAll(List<T> listObjects) throws StorageException;

	/**
	 * Insert/Update List of objects
	 * 
	 * @param listObjects
	 * @throws StorageException
	 */
	public void insertAll(List<T> listObjects) throws StorageException;

}
