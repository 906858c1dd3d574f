/*
 * Holds the company's CpfCnpj as read by DAOEmpresa.pegaDadosEmpresa, empty when no empresa row
 * was found.
 */
package valvorio;

public class Empresa {
    String CpfCnpj = "";

    public String getCpfCnpj() {
        return CpfCnpj;
    }

    public void setCpfCnpj(String CpfCnpj) {
        this.CpfCnpj = CpfCnpj;
    }

}
