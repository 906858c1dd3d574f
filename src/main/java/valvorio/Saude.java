package valvorio;

import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Saude {
    
    //metodo para salvar, ou insert ou update
    public static void save(String sql) {
        try (Statement st = Conectora.getInstance().getConnection().createStatement()) {
            st.executeUpdate(sql);
        } catch (Exception ex) {
            System.out.println("Erro ao execultar script no banco: " + ex);
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }
    
    //método para consultar o banco
    public static ResultSet busca(String sql){
        ResultSet rs = null;
        try {
            Statement st = Conectora.getInstance().getConnection().createStatement();
            rs = st.executeQuery(sql);
            return rs;
        } catch (Exception ex) {
            System.out.println("Erro ao execultar script de busca: " + ex);
            ex.printStackTrace();
        }             
        return rs;
    }
    
    // pega o script e executa no bando de produção e para relatório de auditoria de exportação
    public static void saveComAuditoriaExportacao(String sql) {
        try (Statement st = Conectora.getInstance().getConnection().createStatement()) {
            st.executeUpdate(sql);            
            AuditoriaExportacao a = new AuditoriaExportacao();
            String scriptFormatado = sql.replaceAll("'", "§");
            a.setScript(scriptFormatado);
            //pega um Data para gravar no banco
            Date agora = new Date();
            a.setDataMovimentacao(Data.converteDateParaStringComHorasMinutos(agora));
            SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy");
            String dataString = formata.format(agora);
            a.setData(Data.converteDataParaPadrãoBanco(dataString));
            a.setIdUsuarioMovimentacao(0);
            a.setExportado(0);
            Empresa e = DAOEmpresa.pegaDadosEmpresa();
            a.setCpfCnpj(e.getCpfCnpj());
            //inserir o script no banco de auditoria para exportação
            DAOAuditoriaExportacao.salva(a);             
        } catch (Exception ex) {
            System.out.println("Erro ao execultar script no banco: " + ex);
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }
    
    // pega o script e executa no bando de produção e para relatório de auditoria
    public static void salvaAuditoriaria(String sql){
        try (Statement st = Conectora.getInstance().getConnection().createStatement()) {
            st.executeUpdate(sql);                     
        } catch (Exception ex) {
            System.out.println("Erro ao execultar script no banco de auditoria: " + ex);
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }
    
}
