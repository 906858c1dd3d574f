/*
 * Holds one row of the auditoria_exportacao table: a SQL script recorded for export, when and by
 * which user it was recorded, the company's CpfCnpj, and whether and when it was exported.
 * DAOAuditoriaExportacao builds these objects from query rows and writes them back, so the field
 * names match the column names it uses.
 */
package valvorio;

import java.util.Date;

public class AuditoriaExportacao {
    int IdAuditoriaExportacao = 0;
    /**
     * SQL text of the recorded change; the export test shows single quotes stored here as § and
     * restored when the script is written to the export file.
     */
    String Script = "";
    String DataMovimentacao = "";
    /**
     * Date form of the recording moment; DAOAuditoriaExportacao.salva calls getTime on it, so it
     * must be set before saving.
     */
    Date Data = null;
    int IdUsuarioMovimentacao = 0;
    /**
     * 0 while pending and 1 once exported; DAOAuditoriaExportacao.listaNãoExportados selects only
     * rows with 0.
     */
    int Exportado = 0;
    String CpfCnpj = "";
    /**
     * Empty until export, then text in dd/MM/yyyy HH:mm form.
     */
    String DataExportacao = "";

    public int getIdAuditoriaExportacao() {
        return IdAuditoriaExportacao;
    }

    public void setIdAuditoriaExportacao(int IdAuditoriaExportacao) {
        this.IdAuditoriaExportacao = IdAuditoriaExportacao;
    }

    public String getScript() {
        return Script;
    }

    public void setScript(String Script) {
        this.Script = Script;
    }

    public String getDataMovimentacao() {
        return DataMovimentacao;
    }

    public void setDataMovimentacao(String DataMovimentacao) {
        this.DataMovimentacao = DataMovimentacao;
    }

    public Date getData() {
        return Data;
    }

    public void setData(Date Data) {
        this.Data = Data;
    }

    public int getIdUsuarioMovimentacao() {
        return IdUsuarioMovimentacao;
    }

    public void setIdUsuarioMovimentacao(int IdUsuarioMovimentacao) {
        this.IdUsuarioMovimentacao = IdUsuarioMovimentacao;
    }

    public int getExportado() {
        return Exportado;
    }

    public void setExportado(int Exportado) {
        this.Exportado = Exportado;
    }

    public String getCpfCnpj() {
        return CpfCnpj;
    }

    public void setCpfCnpj(String CpfCnpj) {
        this.CpfCnpj = CpfCnpj;
    }

    public String getDataExportacao() {
        return DataExportacao;
    }

    public void setDataExportacao(String DataExportacao) {
        this.DataExportacao = DataExportacao;
    }

}
