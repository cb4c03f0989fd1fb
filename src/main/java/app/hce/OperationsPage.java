/*
 * One page of a query over multiple operations: a list of BulkTransferSummary entries plus paging
 * totals, read from JSON with unknown properties ignored. The totals and the more-data marker are
 * kept as strings, so callers parse them, and nothing checks that the list size agrees with the
 * totals.
 */
package app.hce;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OperationsPage extends BaseResponse {
	/**
	 * Lista de las operaciones múltiples del listado operaciones.
	 */
	private List<BulkTransferSummary> listaOperaciones;
	/**
	 * Número total de elementos de la consulta.
	 */
	private String numeroTotalElementos;

	/**
	 * Indica si hay más datos.
	 */
	private String masDatos;

	/**
	 * Número total de páginas.
	 */
	private String numeroTotalPaginas;

	/**
	 * Every field stays null until a setter or JSON reading fills it.
	 */
	public OperationsPage() {

	}

	public List<BulkTransferSummary> getListaOperaciones() {
		return listaOperaciones;
	}

	public void setListaOperaciones(List<BulkTransferSummary> listaOperaciones) {
		this.listaOperaciones = listaOperaciones;
	}

	public String getNumeroTotalElementos() {
		return numeroTotalElementos;
	}

	public void setNumeroTotalElementos(String numeroTotalElementos) {
		this.numeroTotalElementos = numeroTotalElementos;
	}

	public String getMasDatos() {
		return masDatos;
	}

	public void setMasDatos(String masDatos) {
		this.masDatos = masDatos;
	}

	public String getNumeroTotalPaginas() {
		return numeroTotalPaginas;
	}

	public void setNumeroTotalPaginas(String numeroTotalPaginas) {
		this.numeroTotalPaginas = numeroTotalPaginas;
	}
}
